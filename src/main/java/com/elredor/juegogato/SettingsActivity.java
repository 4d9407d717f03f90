/*
 * Sets up the settings screen. The stored sound flag is loaded from gato_prefs into the switch,
 * and later changes go to CheckChangeForwarder kind 0 together with the same preferences. Each
 * social button gets a SocialLinkClickListener with its index as the kind. openLink is the public
 * launcher that tries the network's own app first.
 */
package com.elredor.juegogato;

import app.ui.CheckChangeForwarder;
import app.ui.SocialLinkClickListener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Switch;

/**
 * The sound switch and the links to the social networks. MainActivity reads the switch's value
 * again in onResume.
 */
public class SettingsActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        SharedPreferences prefs = getSharedPreferences("gato_prefs", MODE_PRIVATE);
        Switch soundSwitch = findViewById(R.id.soundSwitch);
        // Set before the listener is bound, so showing the stored value saves nothing.
        soundSwitch.setChecked(prefs.getBoolean("sonido_on", true));
        soundSwitch.setOnCheckedChangeListener(new CheckChangeForwarder(0, prefs));

        // Kinds follow SocialLinkClickListener: 0 Instagram, 1 Facebook, 2 YouTube, 3 TikTok.
        int[] socialIds = {R.id.instagramButton, R.id.facebookButton, R.id.youtubeButton, R.id.tiktokButton};
        for (int i = 0; i < socialIds.length; i++) {
            findViewById(socialIds[i]).setOnClickListener(new SocialLinkClickListener(this, i));
        }
    }

    /** Opens appUri in the network's app; with that app missing, opens webUrl in a browser. */
    public final void openLink(String appUri, String appPackage, String webUrl) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
        // Limiting the intent to one package means startActivity throws ActivityNotFoundException
        // when that app is absent, and this is what sends control to the fallback.
        appIntent.setPackage(appPackage);
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            // The browser intent carries no package and has no catch, so if no app handles webUrl
            // the exception leaves this method.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
