/*
 * Static helpers that read, test and set the bearing, speed and vertical accuracy of an android
 * Location through the Location methods themselves. The three clear methods use reflection
 * instead. Each reads a byte field from the location through the field object returned by b_2.j(),
 * drops one bit given by b_2.k(), l() or m(), and writes the byte back. Checked reflection
 * exceptions come back out as unchecked linkage errors, with the original exception attached as
 * the cause, so callers need no try block.
 */
package app.location;

import android.location.Location;

import app.device.b_2;

public abstract class LocationAccuracies {

    public static float getBearingAccuracy(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    public static float getSpeedAccuracy(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static float getVerticalAccuracy(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    // Clears the bearing accuracy bit in the location's reflected flags byte.
    public static void clearBearingAccuracyFlag(Location location) {
        try {
            // The bit mask is inverted and ANDed, so only that bit drops and every other bit of
            // the byte keeps its value. For example, a byte of 7 with a bit of 2 gives 5. The cast
            // back to byte keeps the low eight bits for setByte.
            byte fieldsMask = (byte) (b_2.j().getByte(location) & ~b_2.k());
            b_2.j().setByte(location, fieldsMask);
        } catch (NoSuchFieldException e) {
            Error noSuchFieldError = new NoSuchFieldError();
            // initCause is used because these Error types take no cause in their constructors, and
            // it keeps the reflective failure in the stack trace.
            noSuchFieldError.initCause(e);
            throw noSuchFieldError;
        } catch (IllegalAccessException e) {
            Error illegalAccessError = new IllegalAccessError();
            illegalAccessError.initCause(e);
            throw illegalAccessError;
        }
    }

    // Clears the speed accuracy bit in the location's reflected flags byte.
    public static void clearSpeedAccuracyFlag(Location location) {
        try {
            byte fieldsMask = (byte) (b_2.j().getByte(location) & ~b_2.l());
            b_2.j().setByte(location, fieldsMask);
        } catch (NoSuchFieldException e) {
            Error noSuchFieldError = new NoSuchFieldError();
            noSuchFieldError.initCause(e);
            throw noSuchFieldError;
        } catch (IllegalAccessException e) {
            Error illegalAccessError = new IllegalAccessError();
            illegalAccessError.initCause(e);
            throw illegalAccessError;
        }
    }

    // Clears the vertical accuracy bit in the location's reflected flags byte.
    public static void clearVerticalAccuracyFlag(Location location) {
        try {
            byte fieldsMask = (byte) (b_2.j().getByte(location) & ~b_2.m());
            b_2.j().setByte(location, fieldsMask);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Error illegalAccessError = new IllegalAccessError();
            illegalAccessError.initCause(e);
            throw illegalAccessError;
        }
    }

    public static void setBearingAccuracy(Location location, float accuracy) {
        location.setBearingAccuracyDegrees(accuracy);
    }

    public static void setSpeedAccuracy(Location location, float accuracy) {
        location.setSpeedAccuracyMetersPerSecond(accuracy);
    }

    public static void setVerticalAccuracy(Location location, float accuracy) {
        location.setVerticalAccuracyMeters(accuracy);
    }
}
