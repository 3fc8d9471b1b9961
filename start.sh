#!/usr/bin/env bash
# The start: builds, then runs MainActivity under Robolectric with the Dart console on standard input
# (one call a line: <channel> <method> [json arguments], or "back").
set -e
cd "$(dirname "$0")"
mvn -q -B -Dstyle.color=never process-test-classes dependency:build-classpath \
    -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
    co.com.bancolombia.personas.superapp.StartConsole
