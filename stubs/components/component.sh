#!/bin/sh
# Stand-in for the script-installed components on the install medium (Instrumentation, the data
# engine, the remote-access populators and agents, the remote-install agent). The program runs it
# with sh and an environment of its own (no PATH), from setup.inf's RunLinux and acheckLX:
#   component.sh check <label> [resultfile]  appends <label>.status=0 to the dependency results
#                                            (2 when the install database can't be written)
#   component.sh install <label> [args...]   copies <label> beside this script to <label>
#                                            under the install drive and path the database names,
#                                            keeps the OM_* settings it was given in install.env,
#                                            and records the component in the database
#   component.sh remove <label>              removes what install placed, and the records
action=$1
label=$2
db=/etc/ominstal.db
here=$(cd "$(dirname "$0")" && pwd)
case $action in
check)
	if [ -w /etc ]; then status=0; else status=2; fi
	echo "$label.status=$status" >> "${3:-/var/log/omdepchk.db}"
	;;
install)
	shift 2
	root=$(sed -n 's/^OMSA\.installdrive=//p' $db)$(sed -n 's/^OMSA\.installpath=//p' $db)
	result=fail
	if [ -n "$root" ] && [ -d "$here/$label" ] && mkdir -p "$root/$label" "$root/uninstall" \
		&& cp -R "$here/$label/." "$root/$label/" && cp "$here/component.sh" "$root/uninstall/"; then
		{ env | grep '^OM_'; echo "args=$*"; } > "$root/$label/install.env"
		result=pass
	fi
	sed -i "/^$label\./d" $db
	{
		echo "$label.version=$(sed -n 's/^version=//p' "$here/$label/component.properties")"
		echo "$label.uninstallstring=sh $root/uninstall/component.sh remove $label"
		echo "$label.installationresult=$result"
	} >> $db
	;;
remove)
	rm -rf "$(dirname "$here")/$label"
	sed -i "/^$label\./d" $db
	;;
esac
