// Backend stand-in (stubs/server): the app's real backend can't be had, so this small JDK-only
// server answers its paths. This file: the command line.
//   java -cp <classes> meijia.server.Main --port 8080 --data stubs/server/example-data.json [--verbose]
package meijia.server;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class Main {
    public static void main(String[] args) throws Exception {
        int port = 8080;
        Path data = null;
        boolean verbose = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--data": data = Paths.get(args[++i]); break;
                case "--verbose": verbose = true; break;
                default:
                    System.err.println("usage: meijia.server.Main --port PORT --data FILE.json [--verbose]");
                    System.exit(2);
            }
        }
        Server s = Server.start(port, data).verbose(verbose);
        System.out.println("listening on http://127.0.0.1:" + s.port());
        System.out.println("app base URL: " + s.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
