package com.talbelia.center.network.areaPessoaLogada

interface AreaService
