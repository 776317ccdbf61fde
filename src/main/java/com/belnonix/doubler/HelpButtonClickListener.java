package com.belnonix.doubler;

/**
 * The settings page's help button: opens the help dialog, as the help row does.
 */
class HelpButtonClickListener extends HelpLayoutClickListener {

    HelpButtonClickListener(FacebookLogin fragment) {
        // Adds no behaviour: a click runs the inherited onClick, which opens the same dialog.
        super(fragment);
    }
}
