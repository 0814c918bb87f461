#!/bin/sh
# Runs the command it is given with its output discarded, and returns its exit code.
"$@" > /dev/null 2>&1
