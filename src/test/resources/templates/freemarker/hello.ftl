<p>${model}!</p>
