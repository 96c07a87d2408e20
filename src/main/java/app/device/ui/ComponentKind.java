/*
 * Four component kinds, each built with a display label and a removable flag; Sensor alone is
 * removable.
 */
package app.device.ui;

public enum ComponentKind {
    Valve("Умягчитель", false),
    Oxidizer("Оксидайзер", false),
    Filter("Фильтр", false),
    Sensor("Датчик", true);

    public final boolean removable;

    ComponentKind(String label, boolean removable) {
        this.removable = removable;
    }
}
