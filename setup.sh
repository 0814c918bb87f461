#!/bin/sh
# Starts the installer from the install medium; this folder is the medium's root.
# Usage: ./setup.sh [mode] [flags...]   (build first: mvn -B -q package -DskipTests)
medium=$(cd "$(dirname "$0")" && pwd)
if [ ! -d "$medium/target/classes/prirato" ]; then
	echo "The program is not built: run mvn -B -q package -DskipTests in $medium" >&2
	exit 1
fi
mkdir -p /var/log
# The machine's system id from its SMBIOS data, else 0.
id=$(dmidecode -s system-sku-number 2>/dev/null | tr -d ' \n')
case "$id" in ''|*[!0-9A-Fa-f]*) id=0 ;; esac
echo "system.id=$id" > /var/log/prop.txt
# One VVVV:DDDD line per PCI device.
if command -v lspci >/dev/null 2>&1; then
	lspci -n | awk '{print $3}' > /var/log/linpci.txt
else
	: > /var/log/linpci.txt
	for d in /sys/bus/pci/devices/*; do
		[ -r "$d/vendor" ] && echo "$(sed 's/^0x//' "$d/vendor"):$(sed 's/^0x//' "$d/device")" >> /var/log/linpci.txt
	done
fi
cd "$medium/app/class" || exit 1
exec java -cp "$medium/target/classes" -Djava.library.path="$medium/target/native" prirato.main.setupClass "$@"
