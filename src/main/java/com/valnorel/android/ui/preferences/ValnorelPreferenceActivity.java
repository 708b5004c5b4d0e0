/*
 * Drives every settings screen. onCreate runs setBaseLayout and setUpPreferences, then loads the
 * XML from getPreferenceXmlRes or, when that gives 0, from getPreferencesResId. While the screen
 * is resumed, it listens to the shared preferences. Each change runs both change hooks and then
 * rewrites every summary from the current values plus any notice. onContentChanged wires the
 * cancel button whenever the content is set.
 */
package com.valnorel.android.ui.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.text.InputType;
import android.view.View;

import com.videofon.android.app.R;

import java.util.HashMap;
import java.util.Map;

import valnorel.FinishClickListener;

/**
 * Base of the settings screens. A subclass names its preference XML and may set a base layout
 * and react to stored changes. Two naming sets exist for these hooks; the base calls both.
 */
public class ValnorelPreferenceActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Extra text shown under a preference's summary, by key.
     */
    private final Map<String, String> notices = new HashMap<String, String>();

    /**
     * The base layout is set before the XML is loaded, so subclasses can find their buttons and
     * preferences right after super.onCreate.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseLayout();
        setUpPreferences();
        int xmlRes = getPreferenceXmlRes();
        // A subclass overrides either name. When both give 0, 0 itself is passed on, so a subclass
        // must supply one of them.
        if (xmlRes == 0) {
            xmlRes = getPreferencesResId();
        }
        addPreferencesFromResource(xmlRes);
    }

    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so changes are heard only while the
        // screen is in front, and a paused screen holds no listener.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    protected void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Header layouts carry a back button without a listener of their own; it closes the screen.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View cancelButton = findViewById(R.id.elcom_cancel_button);
        if (cancelButton != null) {
            // onContentChanged runs after every setContentView, so the button is wired again
            // whenever setBaseLayout sets a layout.
            cancelButton.setOnClickListener(new FinishClickListener(this));
        }
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Both hook names run, this one first, and summaries are rewritten only after both have
        // run.
        onPreferenceValueChanged(sharedPreferences, key);
        onPreferencesChanged(sharedPreferences, key);
        updateSummaries();
    }

    public int getPreferenceXmlRes() {
        return 0;
    }

    public int getPreferencesResId() {
        return 0;
    }

    protected void setBaseLayout() {
    }

    protected void setUpPreferences() {
    }

    protected void onPreferenceValueChanged(SharedPreferences sharedPreferences, String key) {
    }

    protected void onPreferencesChanged(SharedPreferences sharedPreferences, String key) {
    }

    /**
     * The notice is shown from the next updateSummaries on.
     */
    protected final void addNotice(Preference preference, String notice) {
        // A second notice for the same key replaces the first one.
        notices.put(preference.getKey(), notice);
    }

    /**
     * Lists show their selected entry and text fields their text, except passwords. A notice is
     * added below.
     */
    protected final void updateSummaries() {
        updateSummaries(getPreferenceScreen());
    }

    protected final void refreshPreferences() {
        // Does the same as updateSummaries, under another name.
        updateSummaries();
    }

    private void updateSummaries(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                // Groups are walked recursively, so preferences inside nested categories and
                // screens get summaries too.
                updateSummaries((PreferenceGroup) preference);
                continue;
            }
            CharSequence summary = null;
            if (preference instanceof ListPreference) {
                summary = ((ListPreference) preference).getEntry();
            } else if (preference instanceof EditTextPreference) {
                EditTextPreference textPreference = (EditTextPreference) preference;
                // Only the variation bits are compared. For a text field whose type is
                // TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD, the mask leaves the
                // password variation, so that field's text is never shown.
                int variation = textPreference.getEditText().getInputType() & InputType.TYPE_MASK_VARIATION;
                if (variation != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    summary = textPreference.getText();
                }
            }
            String notice = notices.get(preference.getKey());
            if (notice != null) {
                // A summary "udp" with the notice "Restart needed" becomes two lines. With no
                // summary, the notice stands alone.
                summary = summary == null ? notice : summary + "\n" + notice;
            }
            // With neither a value nor a notice, the summary set in the XML or earlier stays as it
            // is.
            if (summary != null) {
                preference.setSummary(summary);
            }
        }
    }
}
