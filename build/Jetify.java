// Rewrites an AAR built on the old Android support library to AndroidX names with Google's jetifier
// (com.android.tools.build.jetifier), as an Android build with android.enableJetifier does.
// Usage: java -cp 'target/jetifier/*' build/Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // Uses the mapping config bundled with jetifier; every other option is passed as false or
        // null.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null);
        // Rewrites args[0] into args[1]; with fewer than two arguments this throws
        // ArrayIndexOutOfBoundsException.
        processor.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
