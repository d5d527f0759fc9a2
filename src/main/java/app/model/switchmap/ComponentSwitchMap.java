package app.model.switchmap;

import org.koin.core.definition.Kind;

// Maps definition kind ordinals to switch case numbers.
public final class ComponentSwitchMap
{

    /**
     * One slot per constant, indexed by ordinal. Unassigned slots stay 0 and match no case.
     */
    public static final int[] $SwitchMap$m$b$b$e$e = new int[Kind.values().length];

    static {
        // Single maps to 1 and Factory to 2, and switches using this array depend on those
        // numbers.
        $SwitchMap$m$b$b$e$e[Kind.Single.ordinal()] = 1;
        $SwitchMap$m$b$b$e$e[Kind.Factory.ordinal()] = 2;
    }

}
