import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Rewrites the libraries built on the old support library (glide 3, recyclerview-stickyheaders)
 * to AndroidX, as the app's original build did with Jetifier. Arguments: input and output folder.
 */
public class Jetify {
    public static void main(String[] args) {
        // Each input file is written under its own name into the output folder, which is created
        // first if it is missing.
        File out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> files = new HashSet<>();
        for (File f : new File(args[0]).listFiles()) {
            // Files whose names start with "chartjs" get no mapping, so nothing is written to the
            // output folder for them.
            if (!f.getName().startsWith("chartjs")) {
                files.add(new FileMapping(f, new File(out, f.getName())));
            }
        }
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(files, true, false);
    }
}
