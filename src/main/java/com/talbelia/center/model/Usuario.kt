package com.talbelia.center.model

class Usuario
