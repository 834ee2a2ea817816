// Stand-in for the game's ReadView (class_11368): called members only.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Optional;

public interface class_11368 {
    String method_71428(String key, String fallback);

    int method_71424(String key, int fallback);

    Optional<String> method_71441(String key);

    boolean method_71433(String key, boolean fallback);

    Optional<Long> method_71440(String key);

    <T> Optional<T> method_71426(String key, Codec<T> codec);
}
