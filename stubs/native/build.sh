#!/bin/sh
# Builds the stand-in for the native library lusecmodDC (stubs/native/lusecmodDC.c) as
# liblusecmodDC.so in the directory $1 (default: <repo>/target/native).
# Usage: sh stubs/native/build.sh [outdir]
set -e

here=$(cd "$(dirname "$0")" && pwd)
repo=$(cd "$here/../.." && pwd)
src="$here/lusecmodDC.c"
out=${1:-"$repo/target/native"}
so="$out/liblusecmodDC.so"

# Up to date: the .so exists and is newer than the .c.
if [ -f "$so" ] && [ "$so" -nt "$src" ]; then
    exit 0
fi

if [ -z "$JAVA_HOME" ]; then
    javac=$(readlink -f "$(command -v javac)") || { echo "build.sh: javac not found" >&2; exit 1; }
    JAVA_HOME=$(dirname "$(dirname "$javac")")
fi
if [ ! -f "$JAVA_HOME/include/jni.h" ]; then
    echo "build.sh: no jni.h under $JAVA_HOME/include" >&2
    exit 1
fi

mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall \
    -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$so.tmp" "$src"
mv -f "$so.tmp" "$so"
echo "built $so"
