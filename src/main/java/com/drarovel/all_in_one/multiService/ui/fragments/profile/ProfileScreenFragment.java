/*
 * Inflates the profile layout once and keeps it in view, which onResume fills from the session's
 * user-detail map on every resume. The edit row opens EditProfileActivity. The logout row posts to
 * the logout endpoint with this fragment as the fetcher. Only a successful reply clears the
 * session and restarts at SplashActivity in a fresh task; a zero result just shows its message and
 * leaves the user signed in.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.editProfile.EditProfileActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The profile tab: the signed-in user as the session holds it, a way to edit it, and logout
 * (user/logout), after which the app starts again from the splash screen.
 */
public class ProfileScreenFragment extends Fragment implements ApiManagerNew.APIFETCHER {

    SessionManager sessionManager;
    /**
     * Kept so onResume can reach the inflated views; it is set in onCreateView, which runs before
     * the first onResume.
     */
    View view;

    /**
     * Factory with no arguments; the fragment reads everything it needs from the session.
     */
    public static ProfileScreenFragment newInstance() {
        return new ProfileScreenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile_screen, container, false);
        sessionManager = new SessionManager(getActivity());
        view.findViewById(R.id.llEditProfile).setOnClickListener(v -> startActivity(new Intent(getContext(), EditProfileActivity.class)));
        view.findViewById(R.id.llLogout).setOnClickListener(v ->
                new ApiManagerNew(this, getActivity())._post(Apis.Tags.LOGOUT, Apis.EndPoints.LOGOUT, new HashMap<>(), sessionManager));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown again on each return, since the edit screen may have changed the session.
        Map<String, String> user = sessionManager.getUserDetails();
        ((TextView) view.findViewById(R.id.tvName)).setText(user.get("user_first_name") + " " + user.get("user_last_name"));
        ((TextView) view.findViewById(R.id.tvEmail)).setText(user.get("user_email"));
        ((TextView) view.findViewById(R.id.tvPhone)).setText(user.get("user_phone_code") + " " + user.get("user_phone_number"));
        // Skips loading when the stored image is the text "null" or empty, so the layout's default
        // picture stays.
        if (!user.get("user_image").equals("null") && !user.get("user_image").equals("")) {
            Glide.with(this).load(user.get("user_image")).into((ImageView) view.findViewById(R.id.ivProfile));
        }
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        sessionManager.logoutUser();
        // NEW_TASK with CLEAR_TASK removes every activity of the old task, so Back cannot return
        // to the signed-in screens; the host activity is then finished as well.
        startActivity(new Intent(getContext(), SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().finish();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
