/*
 * Date-picker rule that allows only today and the six following days, seven days in all.
 */
package chat;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

import picker.SupportCallbacks;

public final class DateRangeValidator implements SupportCallbacks {
    @Override
    public final boolean isSelectable(long j) {
        // The timestamp is read as a UTC date, while today comes from the system default zone.
        LocalDate localDate = Instant.ofEpochMilli(j).atZone(ZoneOffset.UTC).toLocalDate();
        LocalDate currentDate = LocalDate.now();
        return (localDate.isBefore(currentDate) || localDate.isAfter(currentDate.plusDays(6))) ? false : true;
    }
}
