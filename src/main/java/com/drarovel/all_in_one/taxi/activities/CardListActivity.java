package com.drarovel.all_in_one.taxi.activities;

import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;

/**
 * The drawer's cards screen: the saved-cards list.
 */
public class CardListActivity extends NewCardListActivity {
}
