Starts the web server at boot.
