#!/bin/sh
# Backend stand-in (stubs/server): compiles the JDK-only server and starts it.
# Usage: stubs/server/run.sh [--port 8080] [--data stubs/server/example-data.json] [--verbose]
set -e
here=$(cd "$(dirname "$0")" && pwd)
out=${TMPDIR:-/tmp}/meijia-server-classes
mkdir -p "$out"
javac -d "$out" $(find "$here/src" -name '*.java')
case " $* " in *" --data "*) ;; *) set -- "$@" --data "$here/example-data.json" ;; esac
case " $* " in *" --port "*) ;; *) set -- --port 8080 "$@" ;; esac
exec java -cp "$out" meijia.server.Main "$@"
