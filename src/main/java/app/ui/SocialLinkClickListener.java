/*
 * Opens one of four social profiles from SettingsActivity, chosen by kind; any value other than 0,
 * 1 and 2 takes the last profile. Each case passes openLink three strings, an app URI, a package
 * name and a web address, and openLink decides how they are used.
 */
package app.ui;

import android.view.View;

import com.elredor.juegogato.SettingsActivity;

public final class SocialLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;

    public SocialLinkClickListener(SettingsActivity settingsActivity, int kind) {
        this.kind = kind;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        switch (kind) {
            case KIND_INSTAGRAM:
                settingsActivity.openLink("http://instagram.com/_u/sampleprofile", "com.instagram.android", "https://instagram.com/sampleprofile");
                return;
            case KIND_FACEBOOK:
                settingsActivity.openLink("fb://facewebmodal/f?href=https://www.facebook.com/sampleprofile", "com.facebook.katana", "https://www.facebook.com/sampleprofile");
                return;
            case KIND_YOUTUBE:
                // For this kind the first and third strings are the same web address.
                settingsActivity.openLink("https://www.youtube.com/@sampleprofile", "com.google.android.youtube", "https://www.youtube.com/@sampleprofile");
                return;
            default:
                settingsActivity.openLink("https://www.tiktok.com/@sampleprofile", "com.zhiliaoapp.musically", "https://www.tiktok.com/@sampleprofile");
                return;
        }
    }

    private static final int KIND_INSTAGRAM = 0;
    private static final int KIND_FACEBOOK = 1;
    private static final int KIND_YOUTUBE = 2;
}
