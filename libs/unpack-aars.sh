#!/usr/bin/env bash
# Unpacks each AAR in $1/aar-files into $1/aar/<name> (its res/ and manifest go to aapt) and merges the
# classes of all of them into $1/classes, the jar that the app module compiles and tests against.
set -euo pipefail
target=$1
mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    dir="$target/aar/$name"
    [ "$dir" -nt "$f" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$f")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
    done
done
rm -rf "$target/classes/META-INF"
