#!/bin/sh
# Starts two stand-in modems (a test device, see stubs/standin/Modems.java) on the pseudo-terminals
# DIR/ttyMTC1 and DIR/ttyMTC2 (one stand-in process, one socat per modem), then prints the -D
# options that map the program's ports COM1 and COM2 onto them. Needs the build (target/classes)
# and socat. Stop them with: kill $(cat DIR/modems.pid)
# usage: stubs/modems.sh DIR [CONFIG [TYPE]]
#   CONFIG  level configuration file, default appli/cfg/advanced.xml of this repository
#   TYPE    modem type of both modems, default M433MC-V2
#   CP      (environment) class path of the stand-in, default target/classes of this repository
set -e
root=$(cd "$(dirname "$0")/.." && pwd)
dir=$(mkdir -p "$1" && cd "$1" && pwd)
cfg=${2:-$root/appli/cfg/advanced.xml}
type=${3:-M433MC-V2}
# modems started before in DIR are stopped first (socat removes its link when it ends)
if [ -f "$dir/modems.pid" ]; then
	for pid in $(cat "$dir/modems.pid"); do
		if ps -p "$pid" -o args= | grep -q "standin.Modems\|$dir/ttyMTC"; then
			kill "$pid"
			while ps -p "$pid" -o stat= | grep -qv Z; do sleep 0.1; done
		fi
	done
fi
rm -f "$dir/ttyMTC1" "$dir/ttyMTC2"
java -cp "${CP:-$root/target/classes}" standin.Modems "$cfg" "COM1=$type@0" "COM2=$type@0" > "$dir/modems.log" 2>&1 &
echo $! > "$dir/modems.pid"
for n in 1 2; do
	i=0
	until port=$(sed -n "s/^COM$n listening on //p" "$dir/modems.log") && [ -n "$port" ]; do
		i=$((i + 1)); [ $i -lt 100 ] || { cat "$dir/modems.log" >&2; exit 1; }; sleep 0.1
	done
	socat -d pty,raw,echo=0,link="$dir/ttyMTC$n" "tcp:127.0.0.1:$port" > "$dir/socat$n.log" 2>&1 &
	echo $! >> "$dir/modems.pid"
done
i=0
until [ -e "$dir/ttyMTC1" ] && [ -e "$dir/ttyMTC2" ]; do
	i=$((i + 1)); [ $i -lt 100 ] || { cat "$dir"/socat*.log >&2; exit 1; }; sleep 0.1
done
echo "-Dserialio.COM1=$dir/ttyMTC1 -Dserialio.COM2=$dir/ttyMTC2"
