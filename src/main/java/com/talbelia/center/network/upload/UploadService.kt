package com.talbelia.center.network.upload

interface UploadService
