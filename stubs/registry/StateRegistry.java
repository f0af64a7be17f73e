// Stand-in for the saved-state library's registry: whether state may be saved now.
package registry;

public final class StateRegistry {
    public boolean savingAllowed;
}
