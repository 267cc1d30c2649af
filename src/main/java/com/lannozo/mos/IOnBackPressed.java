package com.lannozo.mos;

/**
 * A fragment in main_frame that handles the back key itself; MainActivity asks it first.
 */
public interface IOnBackPressed {
    /**
     * @return true when the press was handled, so the activity does nothing more
     */
    boolean onBackPressed();
}
