package com.garriria.android.models

/**
 * A utility function to parse the string into a list of ScoreModel objects.
 */
fun parseScoreList(input: String): List<ScoreModel> {
    val regex = Regex("""\{\s*(\d+):\s*'(\d+)'\s*\}""")  // Regex pattern for matching the input structure
    return regex.findAll(input).map {
        val (score, reward) = it.destructured
        ScoreModel(score.toInt(), reward.toInt())  // Create ScoreModel from the matched values
    }.toList()  // Collect the results into a list
}

/**
 * Public main function that initiates the parsing.
 */
fun main() {
    val data = "[ { 1024: '500' }, { 2048: '1000' }, { 4096: '2000' }, { 8192: '5000' } ]"
    val scores = parseScoreList(data)

    // Print all parsed Score models
    scores.forEach { score ->
        println("Score: ${score.score}, Reward: ${score.reward}")
    }
}
