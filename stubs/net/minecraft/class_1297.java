// Stand-in for the game's Entity; the host sets its fields.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public class_2561 name;
    public UUID uuid;
    public class_1297 vehicle;

    public class_2561 method_5477() {
        return name;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1297 method_5854() {
        return vehicle;
    }
}
