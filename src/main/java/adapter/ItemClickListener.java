/*
 * Toggles the sign-in password field between masked and plain text each time its eye icon is
 * clicked. The visibility flag lives on SignInActivity, not here, so the activity and this
 * listener share one state. Each click flips that flag and then sets the input type, the
 * transformation and the icon from the new value.
 */
package adapter;

import android.app.Activity;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import lorrotia.vips.R;
import lorrotia.vips.activity.SignInActivity;

/** Mode 19: shows or hides the sign-in password and swaps the icon. */
public class ItemClickListener implements View.OnClickListener {
    final SignInActivity activity;
    final ImageView icon;

    public ItemClickListener(Activity activity, int mode, ImageView icon) {
        // The cast fails at construction unless the activity is a SignInActivity.
        this.activity = (SignInActivity) activity;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        boolean shown = !activity.passwordVisible;
        activity.passwordVisible = shown;
        EditText field = activity.passwordField;
        field.setInputType(InputType.TYPE_CLASS_TEXT | (shown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // The input type alone does not mask or unmask the text already shown, so the
        // transformation is set as well; null shows plain text.
        field.setTransformationMethod(shown ? null : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character, so typing carries on at the end.
        field.setSelection(field.getText().length());
        icon.setImageResource(shown ? R.drawable.ic_password_shown : R.drawable.ic_password_hidden);
    }
}
