#!/bin/sh
# Stand-in for the medium's quiet command runner: runs the command it is given with its output
# discarded, and returns its exit code.
"$@" > /dev/null 2>&1
