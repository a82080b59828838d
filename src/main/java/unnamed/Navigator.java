/*
 * Static helpers that each build an explicit Intent for one screen and start it through the given
 * context. They differ only in the extras and task flags they add.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.belmeria.superstore.activities.FullscreenActivity;
import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.activities.LoginActivity;
import com.belmeria.superstore.activities.MyCartActivity;
import com.belmeria.superstore.activities.OrderSuccessActivity;
import com.belmeria.superstore.activities.WelcomeActivity;

public class Navigator {
    public static void openMyCart(Context context) {
        Intent intent = new Intent(context, MyCartActivity.class);
        // Stores the caller's simple class name under "Activity_Name", for example the name of
        // whichever activity was passed as context.
        intent.putExtra("Activity_Name", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    public static void openFullscreen(Context context) {
        Intent intent = new Intent(context, FullscreenActivity.class);
        // setFlags replaces any flags, and NEW_TASK with CLEAR_TASK clears the target's task so
        // the fullscreen activity starts a fresh one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The combined flags start the home screen in a cleared task with no transition animation.
     */
    public static void openHome(Context context) {
        Intent intent = new Intent(context, HomeScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * No flags are set, so the login screen is stacked on the caller's task; the same holds for
     * openWelcome and openActivity.
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void openWelcome(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    public static void openActivity(Context context, Class activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    public static void openOrderSuccess(Context context, String orderNumber) {
        Intent intent = new Intent(context, OrderSuccessActivity.class);
        intent.putExtra("order_number", orderNumber);
        context.startActivity(intent);
    }
}
