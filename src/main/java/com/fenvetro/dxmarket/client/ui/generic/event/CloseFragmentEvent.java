package com.fenvetro.dxmarket.client.ui.generic.event;

/**
 * Event that closes currently displayed fragment.<br>
 */
public class CloseFragmentEvent extends AbstractUIEvent {

    /**
     * True to clear the whole fragment stack; false to close only the targeted fragment.
     */
    private final boolean clearStack;



    /**
     * Only the boolean-based constructors can set this. The tag-based constructors always pass
     * false, even though they name a fragment.
     */
    private final boolean isStrictSource;

    /**
     * Null unless a tag-based constructor was used.
     */
    private final String desiredFragmentTagName;
    /**
     * -1 unless the four-argument tag constructor supplies an action.
     */
    private final int desiredFragmentAction;

    /**
     * @see CloseFragmentEvent#CloseFragmentEvent(Object, boolean, boolean)
     * @see CloseFragmentEvent#CloseFragmentEvent(Object, boolean, boolean, String, int)
     * @param source              Object that event originates from
     * @param clearBackStack      True - clear fragment stack, false - close just this one.
     */
    public CloseFragmentEvent(Object source, boolean clearBackStack) {
        // Defaults: not strict, no target tag (null), action -1.
        this(source, clearBackStack, false, null, -1);
    }

    /**
     * @see CloseFragmentEvent#CloseFragmentEvent(Object, boolean)
     * @see CloseFragmentEvent#CloseFragmentEvent(Object, boolean, boolean, String, int)
     * @param source             Object that event originates from
     * @param clearBackStack     True - clear fragment stack, false - close just this one.
     * @param isStrictSource     If this events originates from fragment - fragment that needs to be closed - set to true
     */
    public CloseFragmentEvent(Object source, boolean clearBackStack, boolean isStrictSource) {
        this(source, clearBackStack, isStrictSource, null, -1);
    }

    /**
     * @see CloseFragmentEvent#CloseFragmentEvent(Object, boolean)
     * @param source             Object that event originates from
     * @param strictSource       Fragment manager tag of the fragment to close
     */
    public CloseFragmentEvent(Object source,
                              String strictSource) {
        // Closes only the tagged fragment and never clears the stack.
        this(source, false, false, strictSource, -1);
    }

    public CloseFragmentEvent(Object source,
                              String strictSource,
                              boolean clearStack) {
        this(source, clearStack, false, strictSource, -1);
    }

    /**
     * @param source             Object that event originates from
     * @param strictSource       Fragment manager tag of the fragment to close
     * @param clearBackStack     True - clear fragment stack, false - close just this one.
     * @param desiredFragmentAction Fragment action passed along with the event
     */
    public CloseFragmentEvent(Object source,
                              String strictSource,
                              boolean clearBackStack,
                              int desiredFragmentAction) {
        this(source, clearBackStack, false, strictSource, desiredFragmentAction);
    }

    /**
     * Every other constructor delegates here, so any new field must be set in this constructor.
     */
    public CloseFragmentEvent(Object source, boolean clearBackStack, boolean isStrictSource, String strictSource, int desiredFragmentAction) {
        super(source);
        this.clearStack = clearBackStack;
        this.isStrictSource = isStrictSource;
        this.desiredFragmentTagName = strictSource;
        this.desiredFragmentAction = desiredFragmentAction;
    }

    public int getDesiredFragmentAction() {
        return desiredFragmentAction;
    }

    public String getDesiredFragmentTagName() {
        return desiredFragmentTagName;
    }

    public boolean isClearStack() {
        return clearStack;
    }

    public boolean isStrictSource() {
        return isStrictSource;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Passing this selects the process(CloseFragmentEvent) overload, so the processor
        // dispatches on the concrete event type.
        return processor.process(this);
    }
}
