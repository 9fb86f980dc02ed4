// Plain stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        // An absent field passes null to decode here, whereas DataFixerUpper's fieldOf returns an
        // error result.
        return json -> decode(json.get(name));
    }
}
