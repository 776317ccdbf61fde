package com.belnonix.doubler;

import android.widget.SeekBar;

/**
 * The settings page's volume bar: progress 0 to 5 is a volume of 0 to 1, kept by the activity and
 * played back at once.
 */
class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    final FacebookLogin fragment;

    VolumeChangeListener(FacebookLogin fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 3 gives 0.6, the activity's default, and 0 mutes.
        float volume = progress / 5f;
        fragment.setVolume(volume);
        ((MainActivity) fragment.getActivity()).setVolume(volume);
        // The sample plays on every change, including changes made from code, since fromUser is
        // not checked.
        fragment.soundPool.play(fragment.soundId, volume, volume, 1, 0, 1.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
