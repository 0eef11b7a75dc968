// Stand-in for Fragmentation's ExtraTransaction (library not served): a start() whose back-stack entry and fragment tag can be named.
package me.yokeyword.fragmentation;

public class ExtraTransaction {
    private final SupportActivityDelegate delegate;
    private String tag;

    ExtraTransaction(SupportActivityDelegate delegate) {
        this.delegate = delegate;
    }

    /** Tag of the fragment and name of its back-stack entry (default: the fragment's class name). */
    public ExtraTransaction setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void start(ISupportFragment toFragment) {
        delegate.start(toFragment, ISupportFragment.STANDARD, tag);
    }
}
