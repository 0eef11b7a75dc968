// The start command's entry (README): starts the server replacement, launches the app from the
// manifest's launcher under Robolectric and runs the step script named by -Dscript=FILE.
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        Host.server();
        Host host = new Host().launch();
        String script = System.getProperty("script");
        if (script == null || script.isEmpty()) {
            System.out.print(host.show());
            return;
        }
        for (String line : Files.readAllLines(Paths.get(script))) {
            System.out.println("> " + line);
            host.step(line);
        }
    }
}
