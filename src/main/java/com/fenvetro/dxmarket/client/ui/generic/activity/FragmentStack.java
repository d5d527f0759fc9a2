/*
 * Keeps a back stack of fragments for one container view and mirrors it in the FragmentManager.
 * Each push or pop replaces the container's content with the fragment now on top. The bottom entry
 * is created from defaultClass through listenerSetter when the stack is built, and pop never
 * removes it. returnToDefault and pop(String) unwind several entries, committing one transaction
 * per entry.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;

import java.util.Stack;

public class FragmentStack {
    private final int resourceId;
    private final FragmentListenerSetter listenerSetter;
    private final Class<? extends GenericFragment> defaultClass;
    private final FragmentManager fragmentManager;

    /**
     * The top is the fragment shown in the container; after construction the stack always holds at
     * least one entry.
     */
    private final Stack<GenericFragment> fragments = new Stack<GenericFragment>();

    public FragmentStack(FragmentListenerSetter listenerSetter, int resourceId, Class<? extends GenericFragment> defaultClass, FragmentManager fragmentManager) {
        this(listenerSetter, resourceId, defaultClass, fragmentManager, true);
    }

    /**
     * Lets the owner attach listeners to a new default fragment and return the fragment to store.
     */
    public interface FragmentListenerSetter {
        GenericFragment listenTo(GenericFragment fragment);
    }

    /**
     * With commit false the default is only pushed onto the stack and no transaction is run, so
     * the container is not changed.
     */
    public FragmentStack(FragmentListenerSetter listenerSetter, int resourceId, Class<? extends GenericFragment> defaultClass, FragmentManager fragmentManager, boolean commit) {
        this.listenerSetter = listenerSetter;
        this.resourceId = resourceId;
        this.defaultClass = defaultClass;
        this.fragmentManager = fragmentManager;
        pushDefault(commit);
    }

    private void pushDefault( boolean commit) {
        try {
            // newInstance needs a public no-argument constructor; any exception from it or from
            // listenTo is rethrown as IllegalStateException.
            GenericFragment newFragment = listenerSetter.listenTo(defaultClass.newInstance());
            if (commit) {
                push(newFragment);
            } else {
                fragments.push(newFragment);
            }
        } catch (Exception e) {
            throw new IllegalStateException("No default constructor for " + defaultClass.getName() + " ;(", e);
        }
    }

    public GenericFragment fragment() {
        return fragments.peek();
    }

    public boolean isDefault() {
        return fragments.size() == 1;
    }

    public boolean pop() {
        // The bottom default entry is never popped, so a stack of one returns false.
        if (fragments.size() == 1) return false;
        fragments.pop();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 4097: fragment open transition
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Shows the fragment now exposed on top.
        ft.replace(resourceId, fragment());
        ft.commit();
        return true;
    }

    public boolean pop(String fragmentTag) {
        // Nothing is popped if only the bottom remains or the top already has the tag.
        if (fragments.size() == 1 || fragmentTag.equals(fragment().getTag())) return false;
        fragments.pop();
        Fragment prevFragment = fragment();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(resourceId, prevFragment);
        ft.commit();

        // Each step pops one entry and recurses. With [default, A tagged "a", B, C], pop("a")
        // shows B, then A, and returns true. If no entry has the tag, it unwinds to the bottom and
        // returns false.
        if (prevFragment.getTag() != null && prevFragment.getTag().equals(fragmentTag)) {
            return true;
        }
        else {
            return pop(fragmentTag);
        }
    }

    public void push(GenericFragment newFragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(resourceId, newFragment);
        ft.commit();

        fragments.push(newFragment);
    }

    public void push(GenericFragment newFragment, String fragmentTag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // This tag is what pop(String) later compares.
        ft.replace(resourceId, newFragment, fragmentTag);
        ft.commit();

        fragments.push(newFragment);
    }

    public void returnToDefault() {
        // Pops everything above the bottom.
        while(pop()) {
            // empty
        }

        // If the bottom entry is not a defaultClass instance, it is replaced by a new default that
        // is committed to the container.
        if (!defaultClass.isInstance(fragment())) {
            fragments.pop();
            pushDefault(true);
        }
    }
}
