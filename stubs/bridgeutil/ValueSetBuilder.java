package bridgeutil;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's ValueSet builder: collects values under their keys into an immutable set. */
public class ValueSetBuilder {
    private final Map<Integer, Object> values = new HashMap<>();

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putLong(int key, long value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putString(int key, String value) {
        return putObject(key, value);
    }

    public ValueSet build() {
        Map<Integer, Object> copy = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> type) {
                return type.cast(copy.get(key));
            }
        };
    }
}
