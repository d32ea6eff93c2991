// Stand-in for the com.sam.placer library (not served by any registry here): reads the placer
// annotations of one item class once and binds item objects of that class to inflated views by
// reflection: @View fields, @Position fields, @Click methods, then @Resolve methods.
package com.sam.placer;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ItemBinder {

    private static final String TAG = "PlaceHolderView";
    private static final Map<Class<?>, ItemBinder> BINDERS = new HashMap<>();

    final int layoutId;
    private final List<Field> viewFields = new ArrayList<>();
    private final List<Field> positionFields = new ArrayList<>();
    private final List<Method> clickMethods = new ArrayList<>();
    private final List<Method> resolveMethods = new ArrayList<>();

    static synchronized ItemBinder of(Class<?> type) {
        ItemBinder binder = BINDERS.get(type);
        if (binder == null) {
            binder = new ItemBinder(type);
            BINDERS.put(type, binder);
        }
        return binder;
    }

    private ItemBinder(Class<?> type) {
        Layout layout = type.getAnnotation(Layout.class);
        if (layout == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Layout annotation");
        }
        layoutId = layout.value();
        // Superclass members first, so a subclass's @Resolve runs after its parent's.
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (field.isAnnotationPresent(com.sam.placer.annotations.View.class)) {
                    field.setAccessible(true);
                    viewFields.add(field);
                }
                if (field.isAnnotationPresent(Position.class)) {
                    field.setAccessible(true);
                    positionFields.add(field);
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Click.class)) {
                    method.setAccessible(true);
                    clickMethods.add(method);
                }
                if (method.isAnnotationPresent(Resolve.class)) {
                    method.setAccessible(true);
                    resolveMethods.add(method);
                }
            }
        }
    }

    void bind(final Object resolver, final RecyclerView.ViewHolder holder, int position) {
        View root = holder.itemView;
        for (Field field : viewFields) {
            int id = field.getAnnotation(com.sam.placer.annotations.View.class).value();
            View view = root.findViewById(id);
            if (view != null && !field.getType().isInstance(view)) {
                throw new ClassCastException("View " + idName(root, id) + " is a " + view.getClass().getName()
                        + ", but field " + field.getName() + " of " + resolver.getClass().getName()
                        + " is a " + field.getType().getName());
            }
            setField(field, resolver, view);
        }
        setPosition(resolver, position);
        for (final Method method : clickMethods) {
            int id = method.getAnnotation(Click.class).value();
            View target = root.findViewById(id);
            if (target == null && clickMethods.size() == 1) {
                // An id that names no view of the item (such as a number kept from another build
                // of R) on the item's only @Click: the click belongs to the whole item.
                Log.w(TAG, "No view " + idName(root, id) + " in " + resolver.getClass().getName()
                        + "; its @Click goes to the item root");
                target = root;
            }
            if (target == null) {
                continue;
            }
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        setPosition(resolver, current);
                    }
                    invoke(method, resolver);
                }
            });
        }
        for (Method method : resolveMethods) {
            invoke(method, resolver);
        }
    }

    private void setPosition(Object resolver, int position) {
        for (Field field : positionFields) {
            setField(field, resolver, position);
        }
    }

    private static void setField(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot set " + field, e);
        }
    }

    private static void invoke(Method method, Object target) {
        try {
            method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static String idName(View root, int id) {
        try {
            return root.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
