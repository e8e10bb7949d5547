package doit.com.salesky.utils.transition;

/**
 * The animations a page change plays: the incoming page's and the outgoing page's.
 */
public abstract class PageTransition {

    public abstract int getEnterAnimation();

    public abstract int getExitAnimation();
}
