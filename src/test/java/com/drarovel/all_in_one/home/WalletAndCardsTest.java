/*
 * Checks the wallet tab, adding money through a saved card, managing cards, and hiding the wallet
 * by config. Adding money runs home, add-money screen, card list; the card list returns card_id to
 * the add screen, which charges and returns "Done" to home. The card result is given back twice:
 * first while the server gateway's paid flag is unset, then after it is set. The card test builds
 * its list with a controller so it can pause and resume it after a card is added.
 */
package com.drarovel.all_in_one.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WalletAndCardsTest extends HomeScreenTest {

    @Test
    public void moneyAddedWithACardShowsInTheWallet() {
        MultiHomeScreenActivity home = home();
        click(home, "Wallet");
        // The balance of INR 320.00 and a debit of INR 180.00 come from the server's wallet data.
        waitFor(home, "INR 320.00");
        assertTrue(has(home, "- INR 180.00"));
        click(home, "Add money");
        AddMoneyToWalletActivity add = next(AddMoneyToWalletActivity.class);
        type(add, R.id.edtAmount, "200");
        view(add, R.id.btnAddMoney).performClick();
        NewCardListActivity cards = next(NewCardListActivity.class);
        waitFor(cards, "VISA **** **** **** 4242");
        // The card list shows the amount being paid.
        assertTrue(has(cards, "Pay INR 200 with"));
        click(cards, "VISA **** **** **** 4242");
        // The card id is returned as the string "1".
        assertEquals("1", shadowOf(cards).getResultIntent().getStringExtra("card_id"));
        // The gateway stand-in charges nothing until paid is set.
        giveBack(add, cards);
        waitUntil(() -> toast() != null && toast().startsWith("The payment was not completed"));
        // After the failed payment the add screen stays open for another try.
        assertFalse(add.isFinishing());
        server.state().section("home").getAsJsonObject("gateway").addProperty("paid", true);
        // Giving back the same card result again retries the charge, which now succeeds.
        giveBack(add, cards);
        giveBack(home, add);
        assertEquals("Done", shadowOf(add).getResultIntent().getStringExtra("ok"));
        // 320 + 200 = 520, and a credit row of INR 200.00 is added.
        waitFor(home, "INR 520.00");
        assertTrue(has(home, "+ INR 200.00"));
    }

    @Test
    public void cardsAreDeletedAddedAndChosen() {
        signIn(1);
        // Built through a controller so the list can be paused and resumed after the card is
        // added.
        ActivityController<NewCardListActivity> controller = Robolectric.buildActivity(NewCardListActivity.class,
                new Intent(app, NewCardListActivity.class)).setup();
        NewCardListActivity cards = controller.get();
        waitFor(cards, "VISA **** **** **** 4242");
        click(cards, "Delete");
        waitFor(cards, "No saved cards.");
        // Deleting removes the card on the server as well.
        assertEquals(0, server.state().list("home", "cards").size());
        click(cards, "Add a card");
        EnterCardDetailsActivity enter = next(EnterCardDetailsActivity.class);
        // This number is rejected, while the one entered after it is accepted.
        type(enter, R.id.edtCardNumber, "4111 1111 1111 1112");
        type(enter, R.id.edtExpMonth, "12");
        type(enter, R.id.edtExpYear, "2031");
        type(enter, R.id.edtCvv, "123");
        view(enter, R.id.btnSaveCard).performClick();
        waitUntil(() -> "The card number is not valid.".equals(toast()));
        type(enter, R.id.edtCardNumber, "4111 1111 1111 1111");
        view(enter, R.id.btnSaveCard).performClick();
        waitUntil(enter::isFinishing);
        // Pausing and resuming the list, as returning to it would, brings the new card into view.
        controller.pause().resume();
        waitFor(cards, "VISA **** **** **** 1111");
        click(cards, "VISA **** **** **** 1111");
        // The new card gets id "2".
        assertEquals("2", shadowOf(cards).getResultIntent().getStringExtra("card_id"));
    }

    @Test
    public void theWalletTabIsLeftOutWhenTheConfigHasNoWallet() {
        // The wallet flag is turned off before home() so the config the home screen loads has no
        // wallet.
        server.state().config().getAsJsonObject("general_config").addProperty("wallet", false);
        MultiHomeScreenActivity home = home();
        assertFalse(texts(home).contains("Wallet"));
        assertTrue(has(home, "Profile"));
    }
}
