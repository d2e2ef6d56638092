package com.talbelia.center.model

class Assembleia
