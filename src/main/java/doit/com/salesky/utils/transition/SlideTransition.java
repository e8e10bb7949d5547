package doit.com.salesky.utils.transition;

import com.doit.salesky.R;

/**
 * The new page slides in from the right while the old one slides out to the left.
 */
public class SlideTransition extends PageTransition {

    @Override
    public int getEnterAnimation() {
        return R.anim.slide_in_right;
    }

    @Override
    public int getExitAnimation() {
        return R.anim.slide_out_left;
    }
}
