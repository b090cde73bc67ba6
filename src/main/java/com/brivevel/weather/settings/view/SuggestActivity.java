/*
 * Builds the feedback screen from activity_suggest, gives the title bar its text and back action,
 * and checks suggest_input when submit is pressed. The back button and a non-empty submit both end
 * in finish, so neither path leaves anything on screen.
 */
package com.brivevel.weather.settings.view;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.databinding.TitleBarBinding;

import com.brivevel.weather.R;
import com.brivevel.weather.base.BaseActivity;

/**
 * Feedback screen, opened from the settings screen's suggest row: a text and an optional contact. An empty text is
 * refused with empty_suggestion; a filled one is taken and the screen closes.
 */
public final class SuggestActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_suggest);
        // bind takes the included title_bar view; its primary view takes the title, and its
        // secondary view works as the back button.
        TitleBarBinding titleBar = TitleBarBinding.bind(findViewById(R.id.title_bar));
        titleBar.primary.setText(R.string.suggest_title);
        titleBar.secondary.setOnClickListener(view -> finish());
        EditText suggestion = findViewById(R.id.suggest_input);
        findViewById(R.id.submit_button).setOnClickListener(view -> {
            // trim makes whitespace-only input count as empty, so "   " shows the toast too.
            if (suggestion.getText().toString().trim().isEmpty()) {
                Toast.makeText(getApplicationContext(), R.string.empty_suggestion, Toast.LENGTH_SHORT).show();
                // Returning here keeps the screen open so the user can type a suggestion.
                return;
            }
            finish();
        });
    }
}
