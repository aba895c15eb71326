package bridgeutil;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

/** Stand-in for the ad SDK's Result builder. */
public class ResultBuilder {
    private ValueSet values;

    public static ResultBuilder create() {
        return new ResultBuilder();
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public Result build() {
        ValueSet built = values;
        return () -> built;
    }
}
