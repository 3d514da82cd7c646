/*
 * Binds the chat input widgets through chained bind calls and then attaches every listener in
 * build. Every bind must come before build, since build and its handlers dereference those fields.
 * View visibility is the only state the handlers share. The text watcher swaps the send and add
 * buttons, the emotion and add buttons go through togglePanel to show one panel inside
 * bottomLayout, and the audio icon swaps the record button with the text box. Opening a panel
 * hides the keyboard, and touching the text box closes the panel and raises the keyboard.
 */
package com.lanneno.xulin.livevideo.module.utils.chat.helper;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanneno.xulin.livevideo.module.utils.chat.widget.RecordButton;
import com.lanneno.xulin.livevideo.module.utils.chat.widget.StateButton;

/**
 * Wires the chat input bar: the send button shows instead of the add button while there is text;
 * the emotion and add buttons open their panel in the bottom layout (closing the keyboard), a
 * second tap closes it again; the audio icon swaps the text box for the hold-to-record button.
 */
public class InputPanelBuilder {

    private final Activity activity;
    private final InputMethodManager inputManager;
    private LinearLayout contentLayout;
    private StateButton sendButton;
    private EditText editText;
    private RelativeLayout bottomLayout;
    private LinearLayout emotionLayout;
    private LinearLayout addLayout;
    private ImageView addButton;
    private ImageView emotionButton;
    private RecordButton audioButton;
    private ImageView audioIcon;

    private InputPanelBuilder(Activity activity) {
        this.activity = activity;
        // Looked up once; hideSoftInput uses it with the text box's window token, and
        // showSoftInput uses it with the box itself.
        this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static InputPanelBuilder with(Activity activity) {
        return new InputPanelBuilder(activity);
    }

    public InputPanelBuilder bindContentLayout(LinearLayout contentLayout) {
        this.contentLayout = contentLayout;
        return this;
    }

    public InputPanelBuilder bindSendButton(StateButton sendButton) {
        this.sendButton = sendButton;
        return this;
    }

    public InputPanelBuilder bindEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    public InputPanelBuilder bindBottomLayout(RelativeLayout bottomLayout) {
        this.bottomLayout = bottomLayout;
        return this;
    }

    public InputPanelBuilder bindEmotionLayout(LinearLayout emotionLayout) {
        this.emotionLayout = emotionLayout;
        return this;
    }

    public InputPanelBuilder bindAddLayout(LinearLayout addLayout) {
        this.addLayout = addLayout;
        return this;
    }

    public InputPanelBuilder bindAddButton(ImageView addButton) {
        this.addButton = addButton;
        return this;
    }

    public InputPanelBuilder bindEmotionButton(ImageView emotionButton) {
        this.emotionButton = emotionButton;
        return this;
    }

    public InputPanelBuilder bindAudioButton(RecordButton audioButton) {
        this.audioButton = audioButton;
        return this;
    }

    public InputPanelBuilder bindAudioIcon(ImageView audioIcon) {
        this.audioIcon = audioIcon;
        return this;
    }

    public void build() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // isEmpty is true only for null or length 0, so whitespace-only text still shows
                // the send button.
                boolean hasText = !TextUtils.isEmpty(s);
                sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                addButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
            }
        });
        // Returning false leaves the touch to the EditText, so it still gets focus and cursor
        // placement; the listener only closes the panel and asks for the keyboard.
        editText.setOnTouchListener((v, event) -> {
            hideBottomLayout(true);
            return false;
        });
        emotionButton.setOnClickListener(v -> togglePanel(emotionLayout));
        addButton.setOnClickListener(v -> togglePanel(addLayout));
        audioIcon.setOnClickListener(v -> {
            // True when the record button is showing: the tap then goes back to the text box with
            // the keyboard, and otherwise switches to the record button with the keyboard hidden.
            boolean recording = audioButton.getVisibility() == View.VISIBLE;
            audioButton.setVisibility(recording ? View.GONE : View.VISIBLE);
            editText.setVisibility(recording ? View.VISIBLE : View.GONE);
            // Closes any open panel without raising the keyboard; whether the keyboard opens is
            // decided just below.
            hideBottomLayout(false);
            if (recording) {
                showSoftInput();
            } else {
                hideSoftInput();
            }
        });
    }

    private void togglePanel(View panel) {
        // A second tap on the open panel's own button: with the emotion panel showing, another
        // emotion tap closes it and brings the keyboard back. A tap on the other button falls
        // through and switches panels.
        if (bottomLayout.getVisibility() == View.VISIBLE && panel.getVisibility() == View.VISIBLE) {
            hideBottomLayout(true);
            return;
        }
        // Hides the keyboard so that it and the panel are never shown together.
        hideSoftInput();
        emotionLayout.setVisibility(panel == emotionLayout ? View.VISIBLE : View.GONE);
        addLayout.setVisibility(panel == addLayout ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        // Leaves voice mode, so the text box is visible while a panel is open.
        audioButton.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the bottom panels; with showSoftInput the keyboard opens on the text box instead.
     */
    public void hideBottomLayout(boolean showSoftInput) {
        // Child panels keep their own visibility; togglePanel needs both bottomLayout and the
        // panel visible to treat a tap as closing.
        bottomLayout.setVisibility(View.GONE);
        if (showSoftInput) {
            showSoftInput();
        }
    }

    public void hideSoftInput() {
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void showSoftInput() {
        // Focus comes first because showSoftInput acts on the focused view.
        editText.requestFocus();
        inputManager.showSoftInput(editText, 0);
    }
}
