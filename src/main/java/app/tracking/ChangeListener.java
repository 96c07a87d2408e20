/*
 * Abstract callback that is handed the set of changed table names for each change.
 */
package app.tracking;

import java.util.Set;

public abstract class ChangeListener {
    public abstract void onChanged(Set<String> changedTables);

}
