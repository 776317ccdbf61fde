/*
 * A tile built on a relative layout whose children tile_text, tile_terrible and tile_subtext are
 * looked up by id on each call, so any layout using it must supply them. setText shows a value as
 * text or, for some values, hides the text and shows the tile_terrible image, keeping the value in
 * the text view's tag. The marked flag is only stored here and read back by isMarked.
 */
package com.belnonix.doubler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TileView extends RelativeLayout {

    /**
     * Set on a tile that has just doubled.
     */
    private boolean marked = false;

    public TileView(Context context) {
        super(context);
		init(context);
    }

    public TileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
		init(context);
    }

    public TileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		init(context);
    }

    private void init(Context context) {

    }

    public void clearTile() {
    }

    public void showTile() {
    }

    public boolean isTerrible() {
        final ImageView terrible = (ImageView) findViewById(R.id.tile_terrible);
        return terrible.getVisibility() == View.VISIBLE;
    }

    public CharSequence getText() {
        final TextView tileText = (TextView) findViewById(R.id.tile_text);
        return tileText.getText();
    }

    /**
     * Applies to the text child, not to this layout itself.
     */
    @Override
    public void setBackgroundResource(int resource) {
        final TextView tileText = (TextView) findViewById(R.id.tile_text);
        tileText.setBackgroundResource(resource);
    }

    public void setText(String num) {

        final ImageView terrible = (ImageView) findViewById(R.id.tile_terrible);
        // Each call starts from the plain-text state, so a tile that showed the image reverts
        // unless the new value matches again.
        terrible.setVisibility(View.GONE);

        final TextView tileText = (TextView) findViewById(R.id.tile_text);
        tileText.setText(num);

        // contains matches any substring of "3567", so "6" or "35" show the image and blank the
        // text, while "12" stays plain. getText then returns empty for such tiles, and isTerrible
        // tells them apart.
        if ("3567".contains(num) && !num.isEmpty()) {
            tileText.setTag(num);
            tileText.setText("");
            terrible.setVisibility(View.VISIBLE);
        }

        // An empty tile resets to blue and clears its subtext.
        if (num.isEmpty()) {
            tileText.setBackgroundResource(R.drawable.blue_tile);

            final TextView subtext = (TextView) findViewById(R.id.tile_subtext);
            subtext.setText("");
        }
    }

    public void mark() {
        marked = true;
    }

    public void unmark() {
        marked = false;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setTextColor(int color) {
        final TextView tileText = (TextView) findViewById(R.id.tile_text);
        tileText.setTextColor(color);
    }
}
