package com.drarovel.all_in_one.handyman.fragements;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to filter providers by service. Each FilterServiceItemPlaceHolder row keeps its
 * checked state in checkboxList at the row's position.
 */
public class BottomSheetFilterService extends BottomSheetDialogFragment {

    public static List<Boolean> checkboxList = new ArrayList<>();
}
