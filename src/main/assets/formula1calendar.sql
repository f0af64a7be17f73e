-- Sample data, not the official calendar or results: seasons 2015-2026 (ids 1-12) and a small sample of 2026. Dates are UTC. Countries: 1 AU, 2 CN, 3 JP, 4 MC, 5 GB, 6 IT, 7 AE, 8 NL, 9 ES, 10 AT, 11 FR.
DROP TABLE IF EXISTS seasons;
DROP TABLE IF EXISTS grands_prix;
DROP TABLE IF EXISTS races;
DROP TABLE IF EXISTS sessions;
DROP TABLE IF EXISTS teams;
DROP TABLE IF EXISTS drivers;
DROP TABLE IF EXISTS results;
CREATE TABLE seasons (id INTEGER PRIMARY KEY, year INTEGER NOT NULL);
CREATE TABLE grands_prix (id INTEGER PRIMARY KEY, name TEXT NOT NULL, circuit TEXT, place TEXT, country_id INTEGER);
CREATE TABLE races (season_id INTEGER NOT NULL, race_number INTEGER NOT NULL, grand_prix_id INTEGER NOT NULL, date TEXT, canceled INTEGER NOT NULL DEFAULT 0, tbc INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (season_id, race_number));
CREATE TABLE sessions (season_id INTEGER NOT NULL, race_number INTEGER NOT NULL, name TEXT NOT NULL, date TEXT NOT NULL);
CREATE TABLE teams (id INTEGER PRIMARY KEY, season_id INTEGER NOT NULL, name TEXT NOT NULL, constructor TEXT, chassis TEXT, power_unit TEXT, tyre TEXT, country_id INTEGER);
CREATE TABLE drivers (id INTEGER PRIMARY KEY, season_id INTEGER NOT NULL, team_id INTEGER NOT NULL, name TEXT NOT NULL, acronym TEXT, number TEXT, country_id INTEGER);
CREATE TABLE results (season_id INTEGER NOT NULL, race_number INTEGER NOT NULL, session TEXT NOT NULL, position INTEGER NOT NULL, driver_id INTEGER NOT NULL, points REAL NOT NULL DEFAULT 0);
INSERT INTO seasons VALUES (1, 2015), (2, 2016), (3, 2017), (4, 2018), (5, 2019), (6, 2020), (7, 2021), (8, 2022), (9, 2023), (10, 2024), (11, 2025), (12, 2026);
INSERT INTO grands_prix VALUES
 (1, 'Australian Grand Prix', 'Albert Park Circuit', 'Melbourne', 1),
 (2, 'Chinese Grand Prix', 'Shanghai International Circuit', 'Shanghai', 2),
 (3, 'Japanese Grand Prix', 'Suzuka Circuit', 'Suzuka', 3),
 (4, 'Monaco Grand Prix', 'Circuit de Monaco', 'Monte Carlo', 4),
 (5, 'British Grand Prix', 'Silverstone Circuit', 'Silverstone', 5),
 (6, 'Spanish Grand Prix', 'Madring', 'Madrid', 9),
 (7, 'Abu Dhabi Grand Prix', 'Yas Marina Circuit', 'Abu Dhabi', 7);
INSERT INTO races (season_id, race_number, grand_prix_id, date, canceled, tbc) VALUES
 (12, 1, 1, '2026-03-08 04:00:00', 0, 0),
 (12, 2, 2, '2026-03-15 07:00:00', 0, 0),
 (12, 3, 3, '2026-03-29 05:00:00', 0, 0),
 (12, 4, 4, '2026-06-07 13:00:00', 1, 0),
 (12, 5, 5, '2026-07-05 14:00:00', 0, 0),
 (12, 6, 6, NULL, 0, 1),
 (12, 7, 7, '2026-12-06 13:00:00', 0, 0);
INSERT INTO sessions VALUES
 (12, 1, 'Practice 1', '2026-03-06 01:30:00'), (12, 1, 'Qualifying', '2026-03-07 05:00:00'), (12, 1, 'Race', '2026-03-08 04:00:00'),
 (12, 2, 'Sprint Qualifying', '2026-03-13 07:30:00'), (12, 2, 'Sprint', '2026-03-14 03:00:00'), (12, 2, 'Qualifying', '2026-03-14 07:00:00'), (12, 2, 'Race', '2026-03-15 07:00:00'),
 (12, 3, 'Practice 1', '2026-03-27 02:30:00'), (12, 3, 'Qualifying', '2026-03-28 06:00:00'), (12, 3, 'Race', '2026-03-29 05:00:00'),
 (12, 4, 'Practice 1', '2026-06-05 11:30:00'), (12, 4, 'Qualifying', '2026-06-06 14:00:00'), (12, 4, 'Race', '2026-06-07 13:00:00'),
 (12, 5, 'Practice 1', '2026-07-03 11:30:00'), (12, 5, 'Qualifying', '2026-07-04 14:00:00'), (12, 5, 'Race', '2026-07-05 14:00:00'),
 (12, 7, 'Practice 1', '2026-12-04 09:30:00'), (12, 7, 'Qualifying', '2026-12-05 14:00:00'), (12, 7, 'Race', '2026-12-06 13:00:00');
INSERT INTO teams VALUES
 (1, 12, 'McLaren Formula 1 Team', 'McLaren', 'MCL40', 'Mercedes', 'Pirelli', 5),
 (2, 12, 'Scuderia Ferrari', 'Ferrari', 'SF-26', 'Ferrari', 'Pirelli', 6),
 (3, 12, 'Red Bull Racing', 'Red Bull', 'RB22', 'Red Bull Ford', 'Pirelli', 10);
INSERT INTO drivers VALUES
 (1, 12, 1, 'Lando Norris', 'NOR', '1', 5), (2, 12, 1, 'Oscar Piastri', 'PIA', '81', 1),
 (3, 12, 2, 'Charles Leclerc', 'LEC', '16', 4), (4, 12, 2, 'Lewis Hamilton', 'HAM', '44', 5),
 (5, 12, 3, 'Max Verstappen', 'VER', '3', 8), (6, 12, 3, 'Isack Hadjar', 'HAD', '6', 11);
INSERT INTO results VALUES
 (12, 1, 'Race', 1, 1, 25), (12, 1, 'Race', 2, 5, 18), (12, 1, 'Race', 3, 3, 15), (12, 1, 'Race', 4, 2, 12), (12, 1, 'Race', 5, 4, 10), (12, 1, 'Race', 6, 6, 8),
 (12, 2, 'Sprint', 1, 5, 8), (12, 2, 'Sprint', 2, 2, 7), (12, 2, 'Sprint', 3, 1, 6), (12, 2, 'Sprint', 4, 3, 5), (12, 2, 'Sprint', 5, 6, 4), (12, 2, 'Sprint', 6, 4, 3),
 (12, 2, 'Race', 1, 2, 25), (12, 2, 'Race', 2, 1, 18), (12, 2, 'Race', 3, 5, 15), (12, 2, 'Race', 4, 4, 12), (12, 2, 'Race', 5, 3, 10), (12, 2, 'Race', 6, 6, 8),
 (12, 3, 'Race', 1, 5, 25), (12, 3, 'Race', 2, 3, 18), (12, 3, 'Race', 3, 1, 15), (12, 3, 'Race', 4, 2, 12), (12, 3, 'Race', 5, 6, 10), (12, 3, 'Race', 6, 4, 8),
 (12, 5, 'Race', 1, 4, 25), (12, 5, 'Race', 2, 1, 18), (12, 5, 'Race', 3, 2, 15), (12, 5, 'Race', 4, 5, 12), (12, 5, 'Race', 5, 3, 10), (12, 5, 'Race', 6, 6, 8),
 (12, 7, 'Race', 1, 1, 25), (12, 7, 'Race', 2, 2, 18), (12, 7, 'Race', 3, 5, 15), (12, 7, 'Race', 4, 3, 12), (12, 7, 'Race', 5, 4, 10), (12, 7, 'Race', 6, 6, 8);
