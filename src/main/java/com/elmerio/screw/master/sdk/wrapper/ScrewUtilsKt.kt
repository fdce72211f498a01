package com.elmerio.screw.master.sdk.wrapper
