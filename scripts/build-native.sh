#!/bin/bash
# Builds the native-library stand-ins (stubs/native/*.c) for this machine's architecture into
# <target>/native, where the tests and the start command find them (java.library.path).
# usage: build-native.sh <basedir> <target> <java.home>
set -e
base="$1"; out="$2/native"; jdk="$3"
[ -f "$jdk/include/jni.h" ] || jdk="$(dirname "$jdk")"
src="$base/stubs/native"
mkdir -p "$out"
cc_() { gcc -shared -fPIC -O2 -Wl,-soname,$1 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/$1" "$2"; }
cc_ libsll.so "$src/sll.c"
cc_ libMagicEngine.so "$src/magicengine.c"
for lib in c++_shared yuv opencv_world klsf; do cc_ "lib$lib.so" "$src/empty.c"; done
