package com.talbelia.center.network.endereco

interface EnderecoService
